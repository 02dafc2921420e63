"""Stands in for the app's backend server (RpcServerInit.BASE_URL), which can't be had here.

Answers every path of the app's Retrofit interfaces on 127.0.0.1 with the JSON the app's data
classes read, over the catalogue in data.json. Users, coins, follows, history, purchases and
orders live in memory only; data.json is never written, so each start is fresh. Image and video
URLs point back at this server, which makes placeholder PNGs and a tiny MP4 in code.

    python3 stubs/server/server.py [--port N] [--data FILE]

--port 0 (the default) picks a free port. When ready it prints one line to stdout:
    listening on http://127.0.0.1:PORT
"""
import argparse
import itertools
import json
import os
import re
import struct
import threading
import time
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


class Refused(Exception):
    """A refusal: sent with this HTTP status and reason, and {"code": 0, "msg": msg, "data": null}."""

    def __init__(self, status, msg):
        super().__init__(msg)
        self.status, self.msg = status, msg


def ok(data=None, msg="ok"):
    return {"code": 1, "msg": msg, "data": data}


def num(q, key):
    try:
        return int(q.get(key, ""))
    except ValueError:
        raise Refused(400, "Bad " + key)


def box(kind, payload):
    return struct.pack(">I", 8 + len(payload)) + kind + payload


def png(name, w=90, h=120):
    c = zlib.crc32(name.encode())
    rgb = bytes(64 + (c >> s & 0xFF) % 160 for s in (16, 8, 0))
    raw = (b"\x00" + rgb * w) * h

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


# ftyp, then moov holding mvhd (timescale 1000, duration 3000 ms), then a free box as padding.
MP4 = (box(b"ftyp", b"isom" + struct.pack(">I", 0x200) + b"isomiso2mp41")
       + box(b"moov", box(b"mvhd", struct.pack(">5I", 0, 0, 0, 1000, 3000) + struct.pack(">IH", 0x10000, 0x100)
                          + bytes(10) + struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
                          + bytes(24) + struct.pack(">I", 1)))
       + box(b"free", bytes(64 * 1024)))


class Store:
    def __init__(self, data):
        self.data = data
        self.dramas = {d["id"]: d for d in data["dramas"]}
        self.hot = sorted(data["dramas"], key=lambda d: -d["views"])
        self.new = sorted(data["dramas"], key=lambda d: d["added"], reverse=True)
        self.packs = {str(p["total"]): p for p in data["packs"]}
        self.users, self.by_token, self.by_id, self.orders = {}, {}, {}, {}
        self.credited = set()
        self.user_ids, self.order_ids, self.record_ids = itertools.count(1001), itertools.count(1), itertools.count(1)
        self.lock = threading.Lock()
        self.routes = {
            "api/user/loginuuid": self.loginuuid, "api/paywx/paygoogle": self.paygoogle,
            "api/paywx/notifygoogle": self.notifygoogle, "api/paywx/notifygoogletest01": self.notifygoogle,
            "api/user/usermoneyinfo": self.usermoneyinfo, "api/video/videoinfo": self.videoinfo,
            "api/video/bfjl": self.bfjl, "api/user/videorecord": self.videorecord, "api/pay/videopay": self.videopay,
            "api/video/videolog": self.videolog, "api/video/recordlist": self.recordlist,
            "api/video/clearvideolog": self.clearvideolog, "api/user/delrecords": self.delrecords,
            "api/video/search": self.search, "api/video/indexdata": self.indexdata,
        }

    # --- helpers ---
    def user_of(self, q):
        u = self.by_token.get(q.get("token", ""))
        if u is None and q.get("uid", "").isdigit():
            u = self.by_id.get(int(q["uid"]))
        return u

    def need_user(self, q):
        u = self.user_of(q)
        if u is None:
            raise Refused(401, "Unknown user")
        return u

    def drama(self, q, key="vid"):
        d = self.dramas.get(num(q, key))
        if d is None:
            raise Refused(404, "No such drama")
        return d

    @staticmethod
    def img(base, name):
        return "%s/media/img/%s.png" % (base, name)

    @staticmethod
    def video(base, eid):
        return "%s/media/video/%d.mp4" % (base, eid)

    def row(self, base, d):
        return {"id": d["id"], "name": d["name"], "text": d["text"], "img": self.img(base, "drama%d" % d["id"]),
                "sum": str(d["episodes"])}

    def list_row(self, base, d, mid):
        r = self.row(base, d)
        r.update(vid=d["id"], mid=mid, viewsmid=mid, vname=d["name"], mname="共%d集" % d["episodes"],
                 dqname="看到第%d集" % (mid % 100))
        return r

    @staticmethod
    def locked(d, n, u):
        """Whether episode n of d is paid and u (None: nobody) hasn't bought it."""
        return n > d["free"] and not (u and d["id"] * 100 + n in u["bought"])

    def entry(self, base, d, n, u, iszj):
        eid = d["id"] * 100 + n
        paid = n > d["free"]
        locked = self.locked(d, n, u)
        return {"id": eid, "pid": str(d["id"]), "name": "第%d集" % n, "msg": d["name"],
                "img": self.img(base, "drama%d" % d["id"]), "videourl": self.video(base, eid),
                "pays": (1 if locked else 2) if paid else 0, "price": d["price"] if paid else "0",
                "vipprice": d["vipprice"] if paid else "0", "iszj": iszj}

    def change_coins(self, u, delta, memo, vid="", out_trade_no=""):
        before = u["coins"]
        u["coins"] += delta
        u["records"].append({"id": str(next(self.record_ids)), "user_id": str(u["id"]), "money": str(abs(delta)),
                             "before": str(before), "after": str(u["coins"]), "memo": memo,
                             "createtime": time.strftime("%Y-%m-%d %H:%M:%S"), "jzt": "+" if delta > 0 else "-",
                             "lx": "1" if delta > 0 else "2", "vid": str(vid), "out_trade_no": out_trade_no})

    # --- ProfileApi ---
    def loginuuid(self, base, q):
        key = q.get("uuid", "")
        if not key:
            raise Refused(400, "Missing uuid")
        u = self.users.get(key)
        if u is None:
            u = {"id": next(self.user_ids), "token": uuid.uuid4().hex, "coins": self.data["start_coins"],
                 "created": int(time.time()), "follows": {}, "history": {}, "bought": set(), "records": []}
            self.users[key] = self.by_token[u["token"]] = self.by_id[u["id"]] = u
        i = u["id"]
        return ok({"userinfo": {
            "id": i, "group_id": 0, "username": "u%d" % i, "nickname": "User%d" % i, "mobile": "", "avatar": "",
            "gender": 0, "birthday": "", "money": str(u["coins"]), "score": 0, "status": "normal", "isrz": 0,
            "pid": 0, "dtime": "", "stime": 0, "token": u["token"], "user_id": i, "createtime": u["created"],
            "expiretime": u["created"] + 2592000, "expires_in": 2592000, "dqts": 0}})

    def paygoogle(self, base, q):
        u = self.need_user(q)
        pack = self.packs.get(q.get("total", ""))
        if pack is None:
            raise Refused(400, "No such coin pack")
        n = next(self.order_ids)
        otn = "GP%d%04d" % (int(time.time()), n)
        self.orders[otn] = {"user": u, "pack": pack, "paid": False}
        return ok({"out_trade_no": otn, "id": str(n)})

    def notifygoogle(self, base, q):
        # The app sends the order's out_trade_no as productId. It reports a Google Play purchase
        # again (under a new order) while the purchase is not consumed, so each purchase token is
        # credited once only.
        otn = q.get("productId", "")
        o = self.orders.get(otn)
        if o is None:
            raise Refused(404, "No such order")
        token = q.get("purchaseToken", "")
        if not token:
            raise Refused(400, "Missing purchaseToken")
        if o["paid"] or token in self.credited:
            return ok(otn, "already credited")
        o["paid"] = True
        self.credited.add(token)
        p = o["pack"]
        memo = "充值%d金幣" % p["coins"] + ("，贈送%d金幣" % p["bonus"] if p["bonus"] else "")
        self.change_coins(o["user"], p["total"], memo, out_trade_no=otn)
        return ok(otn)

    def usermoneyinfo(self, base, q):
        return ok(self.need_user(q)["records"][::-1])

    # --- VideoPlayApi ---
    def videoinfo(self, base, q):
        d, u = self.drama(q), self.user_of(q)
        iszj = 2 if u and d["id"] in u["follows"] else 1
        return {"data": [self.entry(base, d, n, u, iszj) for n in range(1, d["episodes"] + 1)],
                "videodata": self.row(base, d)}

    def bfjl(self, base, q):
        u, d = self.need_user(q), self.drama(q)
        u["history"].pop(d["id"], None)
        u["history"][d["id"]] = num(q, "mid")
        return ok()

    def videorecord(self, base, q):
        u, d = self.need_user(q), self.drama(q)
        if u["follows"].pop(d["id"], None) is not None:
            return ok(None, "unfollowed")
        u["follows"][d["id"]] = num(q, "mid")
        return ok(None, "followed")

    def videopay(self, base, q):
        u, d = self.need_user(q), self.drama(q, "pid")
        eid = num(q, "smid")
        n = eid - d["id"] * 100
        if not 1 <= n <= d["episodes"]:
            raise Refused(404, "No such episode")
        if self.locked(d, n, u):
            price = int(d["price"])
            if u["coins"] < price:
                raise Refused(402, "Not enough coins")
            self.change_coins(u, -price, "購買《%s》第%d集" % (d["name"], n), vid=d["id"])
            u["bought"].add(eid)
        return ok({"videourl": self.video(base, eid)})

    # --- HistoryApiService ---
    def rows(self, base, q, records):
        rows = [self.list_row(base, self.dramas[vid], mid) for vid, mid in reversed(records.items())]
        return {"rows": rows[:num(q, "limit")] if "limit" in q else rows, "total": len(rows)}

    def videolog(self, base, q):
        u = self.user_of(q)
        return self.rows(base, q, u["history"] if u else {})

    def recordlist(self, base, q):
        u = self.user_of(q)
        return self.rows(base, q, {vid: u["history"].get(vid, mid) for vid, mid in u["follows"].items()} if u else {})

    def clearvideolog(self, base, q):
        self.need_user(q)["history"].clear()
        return ok()

    def delrecords(self, base, q):
        u = self.need_user(q)
        for vid in q.get("ids", "").split(","):
            if vid.strip().isdigit():
                u["follows"].pop(int(vid), None)
        return ok()

    # --- SearchServerApi ---
    def search(self, base, q):
        words = {q.get(k, "").strip().lower() for k in ("keyword", "skeyword", "tkeyword")} - {""}
        type_id, lx = num(q, "typeid") if q.get("typeid") else 0, q.get("lx", "")
        order = self.hot if lx == "4" else self.new if lx == "0" else self.dramas.values()
        found = [d for d in order
                 if (not type_id or type_id in d["types"])
                 and (not words or any(w in n.lower() for w in words for n in (d["name"], d["name_s"], d["name_en"])))]
        offset = num(q, "offset") if q.get("offset") else 0
        limit = num(q, "limit") if q.get("limit") else len(found)
        return {"rows": [self.row(base, d) for d in found[offset:offset + limit]],
                "typedata": {"type": self.data["categories"]}}

    # --- ShortPlayHomeApiService ---
    def indexdata(self, base, q):
        return {"config": {"banner": [{"src": self.img(base, "banner%d" % i), "link": "video:%d" % i}
                                      for i in self.data["banners"]]},
                "hotdata": [self.row(base, d) for d in self.hot],
                "listnew": [self.row(base, d) for d in self.new],
                "givedata": [self.row(base, d) for d in self.dramas.values() if d["recommend"]]}


class Handler(BaseHTTPRequestHandler):
    store = None

    def do_GET(self):
        url = urlparse(self.path)
        path = url.path.strip("/")
        try:
            if path.startswith("media/img/") and path.endswith(".png"):
                return self.send_bytes(png(path[10:-4]), "image/png")
            if re.fullmatch(r"media/video/\d+\.mp4", path):
                return self.send_bytes(MP4, "video/mp4", self.headers.get("Range"))
            handler = self.store.routes.get(path)
            if handler is None:
                raise Refused(404, "No such path")
            q = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
            with self.store.lock:
                body = handler("http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port), q)
            self.send_json(200, "OK", body)
        except Refused as e:
            self.send_json(e.status, e.msg, {"code": 0, "msg": e.msg, "data": None})

    def send_json(self, status, reason, obj):
        body = json.dumps(obj, ensure_ascii=False).encode()
        self.send_response(status, reason)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_bytes(self, body, ctype, rng=None):
        total, start, end = len(body), 0, len(body) - 1
        m = re.fullmatch(r"bytes=(\d*)-(\d*)", (rng or "").strip())
        ranged = bool(m and (m[1] or m[2]))
        if ranged:
            if m[1]:
                start, end = int(m[1]), min(int(m[2]), end) if m[2] else end
            else:
                start = max(total - int(m[2]), 0)
            if start > end:
                self.send_response(416)
                self.send_header("Content-Range", "bytes */%d" % total)
                self.send_header("Content-Length", "0")
                self.end_headers()
                return
        self.send_response(206 if ranged else 200)
        self.send_header("Content-Type", ctype)
        self.send_header("Accept-Ranges", "bytes")
        if ranged:
            self.send_header("Content-Range", "bytes %d-%d/%d" % (start, end, total))
        self.send_header("Content-Length", str(end - start + 1))
        self.end_headers()
        self.wfile.write(body[start:end + 1])

def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's backend server.")
    ap.add_argument("--port", type=int, default=0, help="port on 127.0.0.1; 0 (default) picks a free one")
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as f:
        Handler.store = Store(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on http://127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
